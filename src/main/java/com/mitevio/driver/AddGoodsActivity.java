/*
 * Form screen that builds a Goods item from a name, a count and a package type, then returns it to
 * the caller as the "goods" extra with RESULT_OK. The name can be typed, prefilled from the "name"
 * extra, or picked in ChoiseGoodsPriceActivity, whose result lands in onActivityResult. The type
 * comes from PageTypeDialog's callback. phone and arrivStationBr only pass through from this
 * screen's intent to the picker.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.dialog.PageTypeDialog;
import com.mitevio.driver.interfaces.ResponseListener;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.utils.Testing;

public class AddGoodsActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText nameEt;
    @BindView(R.id.type)
    TextView typeTv;
    @BindView(R.id.count)
    EditText countEt;
    String phone;
    String arrivStationBr;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addgoods);
    }

    @Override
    protected void initView() {
        title.setText("添加货物");
        String goodname = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        arrivStationBr = getIntent().getStringExtra("arrivStationBr");
        nameEt.setText(goodname);
    }

    @OnClick({R.id.choise,R.id.type,R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choise:
                Intent intent = new Intent(context, ChoiseGoodsPriceActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("arrivStationBr",arrivStationBr);
                // Uses request code 1, but onActivityResult does not check it, so any OK result
                // that carries data sets the name field.
                startActivityForResult(intent,1);
                break;
            case R.id.type:
                PageTypeDialog.getInstance(getSupportFragmentManager(), new ResponseListener<String>() {
                    @Override
                    public void response(String data) {
                        typeTv.setText(data);
                    }
                });
                break;
            case R.id.save:
                String name = nameEt.getText().toString().trim();
                String count = countEt.getText().toString().trim();
                String type = typeTv.getText().toString().trim();
                // Checks run in the order name, count, type, and only the first empty one is
                // reported; for example, with both name and count empty only the name prompt
                // appears.
                if(TextUtils.isEmpty(name)){
                    Testing.showdialog("请输入货物名称",context);
                }else if(TextUtils.isEmpty(count)){
                    Testing.showdialog("请输入货物数量",context);
                }else if(TextUtils.isEmpty(type)){
                    Testing.showdialog("请选择包装类型",context);
                }else {
                    Goods goods = new Goods();
                    goods.setGoods_name(name);
                    goods.setPackge(type);
                    goods.setNumber(Integer.parseInt(count));
                    Intent intent1 = new Intent();
                    intent1.putExtra("goods",goods);
                    // The result must be set before finish so the caller receives the Goods in its
                    // own onActivityResult.
                    setResult(RESULT_OK,intent1);
                    T.showShort(context,"添加成功!");
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            // Overwrites any name already typed with the one chosen in the picker.
            String name = data.getStringExtra("name");
            nameEt.setText(name);
        }
    }
}
