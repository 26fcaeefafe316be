/*
 * Payment panel where the user picks one of two options by tapping its row, then presses a button
 * that sends the matching flag to the host activity. Clicking the Weixin row sets flag to "1" and
 * the Zhifubao row sets it to "0", keeping the two icons' selected states exclusive. The pay
 * button passes the current flag through OnFragmentZhiFuListener. The host can fill the two text
 * views returned by the getters once the view is bound.
 */
package com.dalsarel.huangdachui2.fragement;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;

public class ZhiFuFragment extends Fragment {


    private OnFragmentZhiFuListener mListener;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_haixuzhifu)
    TextView tvHaixuzhifu;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.layout_weixin)
    RelativeLayout layoutWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.layout_zhifubao)
    RelativeLayout layoutZhifubao;
    @BindView(R.id.b_zhifu)
    Button bZhifu;
    /**
     * Starts as "1", so pressing pay before choosing a row sends "1".
     */
    String flag = "1";

    public interface OnFragmentZhiFuListener {
        void onFragmentZhiFu(String flag);
    }

    public ZhiFuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhi_fu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null, and the pay button
        // then does nothing.
        if (context instanceof OnFragmentZhiFuListener) {
            mListener = (OnFragmentZhiFuListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.layout_weixin)
    public void xuanZeWeiXin() {
        // The check skips work when this row is already selected, so repeated taps keep the same
        // flag.
        if (!ivWeixin.isSelected()) {
            ivWeixin.setSelected(true);
            ivZhifubao.setSelected(false);
            flag = "1";
        }
    }

    @OnClick(R.id.layout_zhifubao)
    public void xuanZeZhiFuBao() {
        if (!ivZhifubao.isSelected()) {
            ivWeixin.setSelected(false);
            ivZhifubao.setSelected(true);
            flag = "0";
        }
    }

    public TextView getTvYuE() {
        return tvYuE;
    }

    public TextView getTvHaixuzhifu() {
        return tvHaixuzhifu;
    }

    @OnClick(R.id.b_zhifu)
    void zhiFu() {
        if (mListener != null) {
            mListener.onFragmentZhiFu(flag);
        }
    }
}
