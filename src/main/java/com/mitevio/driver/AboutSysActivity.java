/*
 * Screen that shows a fixed title; it loads its layout through the base class's setContentView
 * hook and fills the bound title in initView.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

public class AboutSysActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aboutsys);
    }

    @Override
    protected void initView() {
        title.setText("关于系统");

    }
}
