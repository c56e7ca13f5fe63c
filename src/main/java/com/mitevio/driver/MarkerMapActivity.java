/*
 * Shows one point on an AMap 2D map at zoom 17, with a marker whose info window opens at once.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.mitevio.driver.widget.Constants;

/**
 * Shows the "latlng" extra (else Constants.CHENGDU) on the map with a marker titled by the
 * "title" extra.
 */
public class MarkerMapActivity extends BaseActivity {

    private MapView mapView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_marker_map);
        // mapView is assigned here because initView reads it, and MapView.onCreate needs the saved
        // state, which only this method receives.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("地图");
        LatLng latLng = getIntent().getParcelableExtra("latlng");
        if (latLng == null) {
            // With no "latlng" extra the map falls back to the fixed default point.
            latLng = Constants.CHENGDU;
        }
        AMap aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        aMap.addMarker(new MarkerOptions().position(latLng).title(getIntent().getStringExtra("title")))
                .showInfoWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is passed the activity's resume, pause and destroy calls, which a MapView
        // needs in order to run its own lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
