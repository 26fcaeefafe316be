// Stand-in for the SlideBar widget: an A-Z index bar reporting the letter under the finger.
package com.king.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideBar extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchLetterChangeListenner listener;
	private String lastLetter;

	public SlideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		setTextSize(12);
	}

	public void setTextSize(int size) {
		paint.setTextSize(size * getResources().getDisplayMetrics().density);
		invalidate();
	}

	public void setDefaultColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getHeight() / (float) LETTERS.length();
		float shift = (paint.ascent() + paint.descent()) / 2;
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.5f) - shift, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				int i = (int) (event.getY() / getHeight() * LETTERS.length());
				i = Math.max(0, Math.min(LETTERS.length() - 1, i));
				lastLetter = LETTERS.substring(i, i + 1);
				if (listener != null) {
					listener.onTouchLetterChange(true, lastLetter);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (listener != null) {
					listener.onTouchLetterChange(false, lastLetter);
				}
				return true;
		}
		return super.onTouchEvent(event);
	}

	public interface OnTouchLetterChangeListenner {
		void onTouchLetterChange(boolean isTouched, String selectedLetter);
	}
}
