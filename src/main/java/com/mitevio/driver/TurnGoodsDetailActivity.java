/*
 * Shows one transfer's detail, fetched by the "id" extra: its branch, its total piece count, a
 * list of waybills and a horizontal strip of proof photos. When the server returns no photos, the
 * strip ends with a camera tile. Each camera shot is shrunk, saved as a PNG file and uploaded, and
 * the strings the server returns collect in upLists. Save sends upLists for this id and then hides
 * itself; the print view requests cancellation and closes the page on success. If the server
 * already has photos, save is hidden and no camera tile appears.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mitevio.driver.bean.ImageBean;
import com.mitevio.driver.bean.TurnGoodsDetail;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.TurnGoodsNet;
import com.mitevio.driver.net.UserNet;
import com.mitevio.driver.utils.BitmapUtils;
import com.mitevio.driver.utils.GlideUtils;
import com.mitevio.driver.utils.IMGUtils;
import com.mitevio.driver.utils.SDCardUtils;
import com.mitevio.driver.utils.T;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 转货明细页面
 */
public class TurnGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.listview)
    ListView listview;


    /**
     * Marker entry with isAdd set; the strip draws it as the camera tile and keeps it as the last
     * item.
     */
    private ImageBean addImageBean;
    private com.zhy.base.adapter.recyclerview.CommonAdapter<ImageBean> imageAdapter;
    private List<ImageBean> imageBeans;
    private CommonAdapter<TurnGoodsDetail.WaybillsBean> adapter;
    List<TurnGoodsDetail.WaybillsBean> datas;
    /**
     * Scratch list reused to rebuild imageBeans or to hand photos to the viewer without the camera
     * tile.
     */
    private List<ImageBean> copyImageBeans = new ArrayList<>();
    private String id;
    TurnGoodsDetail detail;//转货明细对象
    /**
     * Filled by each successful single-photo upload; save refuses to send while it is empty.
     */
    List<String> upLists;//上传的图片集合

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yes_turngoods_detail);
    }

    @Override
    protected void initView() {
        id  = getIntent().getStringExtra("id");
        title.setText("转货明细");
        upLists = new ArrayList<>();
        addImageBean = new ImageBean();
        addImageBean.setIsAdd(true);
        LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layout);
        imageBeans = new ArrayList<>();
        // Entries flagged isAdd render as the camera icon. Others load their path through Glide
        // with a thumbnail request, and tapping one opens the zoom screen.
        recycler.setAdapter(imageAdapter = new com.zhy.base.adapter.recyclerview.CommonAdapter<ImageBean>(context, R.layout.content_img, imageBeans) {
            @Override
            public void convert(ViewHolder holder, final ImageBean imageBean) {
                ImageView imageView = holder.getView(R.id.image);
                if (imageBean.isAdd()) {
                    imageView.setImageResource(R.mipmap.icon_camera);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count includes the camera tile. Three photos plus the tile give
                            // 4, which blocks another shot; two photos plus the tile give 3, which
                            // still opens the camera.
                            if (imageBeans.size() > 3) {
                                showMsg("最多上传三张图片");
                            } else
                                IMGUtils.openCameraImage(TurnGoodsDetailActivity.this);
                        }
                    });
                } else {
                    Glide.with(context).load(imageBean.getPath()).thumbnail(GlideUtils.getDrawableRequestBuilder(context)).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets paths without the camera tile, so the index is taken
                            // from the copy: for [p1, p2, tile], tapping p2 sends [p1, p2] with
                            // current 1.
                            copyImageBeans.clear();
                            copyImageBeans.addAll(imageBeans);
                            copyImageBeans.remove(addImageBean);
                            List<String> list = BitmapUtils.getFilePaths(copyImageBeans);
                            int current = copyImageBeans.indexOf(imageBean);
                            Intent intent = new Intent(context, PhotoZoomActivity.class);
                            intent.putStringArrayListExtra("datas", (ArrayList<String>) list);
                            intent.putExtra("current", current);
                            context.startActivity(intent);
                        }
                    });
                }
            }

        });
        datas = new ArrayList<>();
        // Each waybill row shows its number, destination station, billing time and piece count.
        listview.setAdapter(adapter = new CommonAdapter<TurnGoodsDetail.WaybillsBean>(context, R.layout.content_affirm_list, datas) {
            @Override
            public void convert(ViewHolder holder, TurnGoodsDetail.WaybillsBean waybillsBean) {
                holder.setText(R.id.no_num, "运单号:   " + waybillsBean.getWaybill_id());
                holder.setText(R.id.no_bar, "到站:   " + waybillsBean.getE_station_city());
                holder.setText(R.id.no_time, "开单时间:" + waybillsBean.getDate());
                holder.setText(R.id.no_count, waybillsBean.getGoods_total_num() + "件");
            }
        });
        // The request uses id, read at the top of this method, and fills both adapters once it
        // answers.
        getDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and routes taps on save and print to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.print,R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Only uploads that succeeded count here; a photo whose upload failed or has not
                // answered yet adds nothing.
                if (upLists.size()==0){
                    T.showShort(context,"请拍摄凭证图片");
                    return;
                }
                updatePic();
                break;
            case R.id.print:
                cancle();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    //相机拍照返回
                    String path = BitmapUtils.getRealFilePath(context, IMGUtils.imageUriFromCamera);
                    setImage(path);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the upload first, then rebuilds the strip with the new photo after the earlier ones
     * and the camera tile last, so [p1, tile] becomes [p1, p2, tile].
     */
    void setImage(String path) {
        upPic(path);
        if (imageBeans.size() > 0) {
            imageBeans.remove(addImageBean);
        }
        copyImageBeans.clear();
        copyImageBeans.addAll(imageBeans);
        // The refill below reads copyImageBeans, so the copy must be taken before this clear.
        imageBeans.clear();
        imageAdapter.notifyDataSetChanged();
        ImageBean imageBean = new ImageBean();
        imageBean.setPath(path);
        imageBeans.addAll(copyImageBeans);
        imageBeans.add(imageBean);
        imageBeans.add(addImageBean);
        imageAdapter.notifyDataSetChanged();
    }

    void upPic(String path) {
        // The photo is decoded through BitmapUtils with a 400 by 400 request and re-encoded in
        // memory as PNG at quality 100.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(path, 400, 400);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();

        //保存在本地,然后上传
        FileOutputStream fos = null;
        // 保存文件的路径
        String newPath = SDCardUtils.getSDCardPath() + System.currentTimeMillis() + "png";
        File file = new File(newPath);
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            baos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File upFile = new File(newPath);
        UserNet.updatePic(context, upFile, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context,"上传成功");
                // The string the server returns is what save later sends, not the local path.
                upLists.add(data);
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    /**
     * On error only a message appears; detail stays unset and the lists stay empty.
     */
    void getDetail() {
        TurnGoodsNet.getYesDetail(context, id, new CallBack<TurnGoodsDetail>() {
            @Override
            public void onSucces(TurnGoodsDetail data) {
                detail = data;
                setData();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    void setData() {
        // Needs detail from getDetail. Waybills are appended to datas, so a second call would list
        // them twice.
        address.setText(detail.getTransfer_branch());
        totalCount.setText(detail.getTotal_num()+"件");
        datas.addAll(detail.getWaybills());
        adapter.notifyDataSetChanged();
        // With no stored pictures, only the camera tile is shown. Otherwise save is hidden and the
        // stored paths are shown without the tile, so no new shot can be started.
        if (detail.getPics().size()==0){
            imageBeans.add(addImageBean);
            imageAdapter.notifyDataSetChanged();
        }else{
            save.setVisibility(View.GONE);
            for (String path : detail.getPics()) {
                ImageBean imageBean = new ImageBean();
                imageBean.setPath(path);
                imageBeans.add(imageBean);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    void updatePic(){
        // Sends every uploaded picture string for this transfer id in one request. On error save
        // stays visible, so the user can try again.
        TurnGoodsNet.detailPicture(context, id, upLists, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context,"上传成功");
                save.setVisibility(View.GONE);
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    /**
     * 取消
     */
    void cancle(){
        // Runs for the print view; the page closes only after the server confirms.
        TurnGoodsNet.detailCancle(context, id, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context,"取消成功");
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }
}
