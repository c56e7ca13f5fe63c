/*
 * Lets the user confirm a location on an AMap map and reports it to the server. init opens the
 * camera at the latlng extra, or at Constants.CHENGDU when that extra is absent, and puts a marker
 * at the screen centre. The lifecycle overrides forward each call to mapView. The right button
 * runs check, which sends the marker's position with WorkNet.updatePosition and, on success,
 * returns it to the caller under "latLng".
 */
package com.mitevio.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.WorkNet;
import com.mitevio.driver.utils.ScreenUtils;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.widget.Constants;

public class CheckAddress extends Activity implements View.OnClickListener {

    private MapView mapView;
    private AMap aMap;
    /**
     * Taken from the "id" extra and sent along with the position update.
     */
    private String id;
    private LatLng latLng;
    Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkaddress);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        id = getIntent().getStringExtra("id");
        latLng = getIntent().getParcelableExtra("latlng");
        if(latLng==null){
            latLng = Constants.CHENGDU;
        }
        Button btn = (Button) findViewById(R.id.right_btn);
        btn.setOnClickListener(this);
        btn.setBackgroundResource(R.drawable.white_stroke_btn_bg);
        btn.setText("确定");
        btn.setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("校验地址");
        // The guard makes sure map, camera and marker are set up only on the first init.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            setMarker();
        }
    }

    void setMarker() {
        marker = aMap.addMarker(new MarkerOptions().title("拖动地图选择位置")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));
        marker.setRotateAngle(0);//设置Marker覆盖物旋转角度
        // Places the marker by screen pixels at half the width and half the height, e.g. (540,
        // 960) on a 1080x1920 screen, rather than at a coordinate. check reads the marker's map
        // position from there.
        marker.setPositionByPixels(ScreenUtils.getScreenWidth(this) / 2, ScreenUtils.getScreenHeight(this) / 2);
        marker.showInfoWindow();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        check();
    }

    public void finish(View v){
        finish();
    }

    void check(){
        // updatePosition takes longitude before latitude, each turned into a string by
        // concatenation. The LatLng built on success takes latitude first.
        WorkNet.updatePosition(this, id, "" + marker.getPosition().longitude, "" + marker.getPosition().latitude, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                Intent in = new Intent();
                in.putExtra("latLng",new LatLng(marker.getPosition().latitude,marker.getPosition().longitude));
                T.showShort(CheckAddress.this,"校验成功！");
                setResult(RESULT_OK, in);
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                // On failure the activity stays open with the marker where it was.
                T.showLong(CheckAddress.this, msg);
            }
        });
    }
}
