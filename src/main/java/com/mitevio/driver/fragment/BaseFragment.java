/*
 * Sets up every subclass screen in one fixed order: onCreateView keeps the inflater and the
 * hosting activity as context, lets initView inflate the layout into the shared view field, binds
 * the annotated fields against that view with ButterKnife, then calls initData and returns the
 * view. showMsg shows text in a TestingDialog through the activity's fragment manager.
 */
package com.mitevio.driver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mitevio.driver.dialog.TestingDialog;

public abstract class BaseFragment extends Fragment {
    protected LayoutInflater inflater;
    protected View view;
    protected Context context;
    /**
     * 初始化View
     *
     * @param inflater           inflater
     * @param container          settView的根布局
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 在onCreateView方法内被调用，一般数据的处理写在此处
     */
    public abstract void initData() ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater =inflater;
        context=getActivity();
        initView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    protected void  showMsg(int code,String msg){
        // Code -9999 replaces the given text with a fixed retry message; any other code shows msg
        // unchanged.
        if(code==-9999){
            showMsg("网络连接请求错误，请重试！");
        }else{
            showMsg(msg);
        }
    }

    protected void showMsg(String msg){
        TestingDialog.getInstance(getActivity().getSupportFragmentManager(), msg);
    }

}
