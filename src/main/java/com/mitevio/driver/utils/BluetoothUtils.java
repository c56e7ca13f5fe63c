/*
 * Prints waybill receipts on a Bluetooth printer through a GpService. getBluetoothDevice and
 * getBluetoothDeviceStatus check the phone's adapter; getBluetoothDevice asks the user to switch
 * Bluetooth on or pick a device, with results coming back under the request codes below.
 * connectDevice opens printer port 0 to the MAC saved under "mac". printText fetches the waybill
 * with BillNet.querWayBill and hands it to print, which builds one ESC command stream and sends it
 * to port 0. The port must already be open before printing, because print only sends; failures are
 * shown as toasts or logged as stack traces, never thrown.
 */
package com.mitevio.driver.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.EscCommand.ENABLE;
import com.gprinter.command.EscCommand.FONT;
import com.gprinter.command.EscCommand.JUSTIFICATION;
import com.gprinter.command.GpCom;
import com.mitevio.driver.BluetoothDeviceList;
import com.mitevio.driver.R;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;

import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

/**
 * 蓝牙打印工具类
 * 
 */

public class BluetoothUtils {
	/**
	 * These request codes are passed to startActivityForResult, so the calling Activity's
	 * onActivityResult must match on them to tell the enable prompt from the device picker.
	 */
	public static final int REQUEST_ENABLE_BT = 521;  
	public static final int REQUEST_CONNECT_DEVICE = 522;
	
	/** 获取打印机状态 */
	public static String getPrinterStatus(GpService mGpService ) {
		int printerIndex = 0;
		String str = null;
		try {
			int status = mGpService.queryPrinterStatus(printerIndex, 500);
			str = new String();
			// The status is a bit mask. Zero means ready; otherwise each set bit appends its
			// reason: 1 offline, 2 out of paper, 4 cover open, 8 error, 0x10 query timeout. For
			// example, status 3 gives offline plus out of paper in one string. On RemoteException,
			// str is still null and null is returned.
			if (status == 0) {
				str = "打印机正常";
			} else {
				str = "打印机 ";
				if ((byte) (status & 1) > 0) {
					str += "脱机";
				}
				if ((byte) (status & 2) > 0) {
					str += "缺纸";
				}
				if ((byte) (status & 4) > 0) {
					str += "打印机开盖";
				}
				if ((byte) (status & 8) > 0) {
					str += "打印机出错";
				}
				if ((byte) (status & 0x10) > 0) {
					str += "查询超时";
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	
	/** 连接蓝牙设备 */
	public static void connectDevice(Context context,GpService mGpService) {
		String device_mac = (String) SPUtils.get(context, "mac", "");
		// With no MAC saved, only a toast is shown and no port is opened.
		if(device_mac.equals("")){
			T.showShort(context, "蓝牙连接错误");
		}else{
			// rel starts as the FAILED ordinal, so a RemoteException from openPort still maps to
			// an error code and produces a toast below.
			int rel=GpCom.ERROR_CODE.FAILED.ordinal();
			try {
				rel = mGpService.openPort(0, 4,device_mac, 0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// The returned int is used as an index into ERROR_CODE.values(). Any code other than
			// SUCCESS is shown through GpCom.getErrorText.
			GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                T.showShort(context, GpCom.getErrorText(r));
            }

		}
		
	}
	
	/**
	 * 检测手机硬件和系统是否支持蓝牙 开启蓝牙获取所选设备地址
	 */

	public static void getBluetoothDevice(Context context) {
	
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// 如果 getDefaultAdapter()方法返回 null， 说明设备不支持蓝牙功能
		if (mBluetoothAdapter == null) {
			T.showShort(context, "您的设备不支持蓝牙功能");
		} else {
			// 如果蓝牙未开启，请求开启
			if (!mBluetoothAdapter.isEnabled()) {
				// context must be an Activity here, because the answer comes back through
				// startActivityForResult; any other Context fails the cast.
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				((Activity) context).startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			} else {
				// 如果蓝牙以开启，启动搜索页面；
				Intent serverIntent = new Intent(context, BluetoothDeviceList.class);
				((Activity) context).startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
			}
		}
	}
	
	/**
	 * 检测手机硬件和系统是否支持蓝牙，以及蓝牙是否已开启
	 */

	public static boolean getBluetoothDeviceStatus(Context context) {
	
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// 如果 getDefaultAdapter()方法返回 null， 说明设备不支持蓝牙功能
		if (mBluetoothAdapter == null) {
			T.showShort(context, "您的设备不支持蓝牙功能");
			return  false;
		} else {	if (!mBluetoothAdapter.isEnabled()) {
					T.showShort(context, "蓝牙设备未开启");
					return false;
			} else {
					return  true;
			}
		}
	}
	
	/** 向蓝牙打印机发送文本 */
	public static void printText(final Context context,final GpService mGpService,String waybillNum) {
		
		// Nothing is sent to the printer until the waybill query answers. A null waybill or a
		// query error only shows a toast.
		BillNet.querWayBill(context,waybillNum, new CallBack<WayBill>() {
			
			@Override
			public void onSucces(WayBill wayBill) {
				if(wayBill != null){
					print(context,wayBill,mGpService);
				}else{
					T.showShort(context,"获取运单失败");
				}
				
			}
			
			@Override
			public void onErr(int errCode, String err) {
				T.showShort(context, err);
				
			}
		});
		
	}
	
	
	 /**
	  * Builds the whole receipt in one EscCommand buffer, in print order: logo, QR code of the
	  * waybill id, bale number, contact lines, goods table, fees, notices and trailing blank
	  * lines. It then sends the buffer in a single call.
	  */
	 static void print(Context context,WayBill waybill,GpService mGpService){
		 
		 EscCommand esc = new EscCommand();
		 esc.addPrintAndFeedLines((byte) 3);// 走纸3行
		 esc.addSelectJustification(JUSTIFICATION.CENTER);
		 Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.spwl);  
		 esc.addRastBitImage(b,380,100); // 打印图片
		 esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.OFF,  
	             ENABLE.OFF);// 设置打印格式  
		 esc.addTurnUpsideDownModeOnOrOff(ENABLE.OFF);
		 esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF,  
	             ENABLE.OFF);
		 esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
		 Bitmap b1 = null;
		try {
			// If QR generation throws, b1 stays null and the receipt prints without the QR code.
			b1 = BarCodeUtil.createQRCode(waybill.getWaybill_id(), 200);
		} catch (WriterException e1) {
			e1.printStackTrace();
		}
		 // The QR bitmap is printed at its own width and skipped when generation failed.
		 if (b1 != null) esc.addRastBitImage(b1, b1.getWidth(), 0); // 打印图片二维码
		 esc.addSelectJustification(JUSTIFICATION.CENTER);
		 esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON); 
		 esc.addSelectCharacterFont(EscCommand.FONT.FONTA); // 设置字体
		 esc.addText("货号:"+waybill.getBale_no()+"\n"+"\n"); // 打印文字
		 esc.addSelectJustification(JUSTIFICATION.LEFT);
		 esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
		 esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF); 
		 esc.addText("运单号:"+waybill.getJ_waybill_no()+"\n");
		 esc.addText("到站："+waybill.getE_station_br()+"\n");
		 esc.addText("到站电话："+waybill.getStore_phone()+"\n");
		 esc.addText("收货人:"+waybill.getConsignee()+"\n");
		 esc.addText("收货人电话:"+waybill.getConsignee_phone()+"\n");
		 esc.addText("发货人:"+waybill.getShipper_name()+"\n");
		 esc.addText("发货人电话:"+waybill.getShipper_phone()+"\n");
		 esc.addText("_____________________________\n");
		 esc.addText("                             \n");
		 esc.addText("品名      包装      件数      "+"\n");
		 // Each goods row has three 8-character columns. A longer value is cut to its first 8
		 // characters and a shorter one is padded with spaces on the right; for example, "Books"
		 // becomes "Books" plus 3 spaces, and a 10-character package name is cut to 8.
		 for (int i = 0; i < waybill.getGoodsInfo().size(); i++) {
			 esc.addText("\n_____________________________\n"); 
			 esc.addSelectJustification(JUSTIFICATION.LEFT);
			 esc.addText("                             \n");
			 String nameS = "";
			 String name = waybill.getGoodsInfo().get(i).getGoods_name();
			if(name.length()>8){
				nameS = name.substring(0,8);
			}else{
				int j = 8-name.length();
				nameS = nameS+name;
				while(j>0){
					j--;
					nameS+=" ";
				}
			}
			esc.addText(nameS);
			String packgeS = "";
			 String packge = waybill.getGoodsInfo().get(i).getPackge();
			if(packge.length()>8){
				packgeS = packge.substring(0,8);
			}else{
				int j = 8 - packge.length();
				packgeS = packgeS+packge;
				while(j>0){
					j--;
					packgeS+=" ";
				}
			}
			esc.addText(packgeS);
			String numberS = "";
			 // The count is turned into text by string concatenation so the same cut-or-pad rule
			 // applies to it.
			 String number = ""+waybill.getGoodsInfo().get(i).getNumber();
			if(number.length()>8){
				numberS = number.substring(0,8);
			}else{
				int j = 8 - number.length();
				numberS = numberS+number;
				while(j>0){
					j--;
					numberS+=" ";
				}
			}
			esc.addText(numberS);
			esc.addSelectJustification(JUSTIFICATION.LEFT);
		}
		 esc.addText("\n_____________________________\n");
		 esc.addText("                     \n");
		String shf_money;
		// Seed_fee and Delivery_fee fall back to "0元" when null or empty. Freight, insurance and
		// the amounts below are printed exactly as the bean holds them.
		if(TextUtils.isEmpty(waybill.getSeed_fee())){
			shf_money = "0元";
		}else {
			shf_money =  waybill.getSeed_fee();		
		}
		String jhf_money;
		if(TextUtils.isEmpty(waybill.getDelivery_fee())){
			jhf_money = "0元";
		}else {
			jhf_money =  waybill.getDelivery_fee();				 
		}
		 esc.addText("运费:"+waybill.getFreight()+" 送货费:"+shf_money+" 接货费:"+jhf_money+" 保价费:"+waybill.getInsurance_fee()+"\n");
		 esc.addTurnEmphasizedModeOnOrOff(ENABLE.ON);
		 esc.addText("提付:"+waybill.getCod()+"\n");	
		 esc.addText("回单付:"+waybill.getReceipt_pay()+"\n");	
		 esc.addText("现金支付:"+waybill.getPay_now()+"\n");	
		 esc.addText("费用合计:"+waybill.getTotal_amount()+"\n");	
		 esc.addTurnEmphasizedModeOnOrOff(ENABLE.OFF);
		 // The total must parse as a number; a non-numeric or null total throws here, before
		 // anything is sent. The parsed value feeds MoneyFormat.change for the 大写 line.
		 double v = Double.parseDouble(waybill.getTotal_amount());
		 String freeSum = MoneyFormat.change(v);
		 esc.addText("大写:"+freeSum+"\n");	
		 // A flag adds its line only when it equals "1". Likewise, agent_type "1" prints 一般代收 and
		 // any other value prints 现金提货.
		 if(waybill.getIs_receipt().equals("1")){
			 esc.addText("回单"+"\n");	
		 }
		 if(waybill.getIs_withhold().equals("1")){
			 esc.addText("运费代扣"+"\n");	
		 }
		 esc.addText("代收金额:"+waybill.getAgent_money()+"("+(waybill.getAgent_type().equals("1")?"一般代收":"现金提货")+")"+"\n");	
		 esc.addText("开票备注:"+waybill.getWaybill_remark()+"\n");	
		 esc.addTurnEmphasizedModeOnOrOff(ENABLE.ON);
		 esc.addText("--------------------------------"+"\n");	
		 esc.addText("特别申明：本单有效期1个月"+"\n");	
		 esc.addText("   托运人在充分阅读理解本运输"+"\n");	
		 esc.addText("单及门店《委托运输合同条框》内"+"\n");	
		 esc.addText("容的基础上，取得本运输单，即使未"+"\n");	
		 esc.addText("签字，一样视为对所有条款的认可，"+"\n");	
		 esc.addText("且没有补充，自愿承担相应责任。"+"\n");	
		 esc.addText("托运人(托运人委托人)签字："+"\n");	
		 esc.addText("                     \n");	
		 esc.addText("_______________________________"+"\n");	
		 esc.addText("                     \n");	
		 esc.addText("请妥善保管您的运输单"+"\n");	
		 esc.addText("总部电话:12345678"+"\n");	
		 esc.addText("服务监督:87654321"+"\n");	
		 esc.addText("查货网址:http://www.logistics.example"+"\n");	
		 // These blank lines feed paper after the last text line.
		 esc.addText("                     \n");	
		 esc.addText("                     \n");	
		 esc.addText("                     \n");	
		 esc.addText("                     \n");	
		 esc.addText("                     \n");	
		 esc.addText("                     \n");	
		 Vector<Byte> datas = esc.getCommand(); // 获取指令数据
		 // The Vector<Byte> is unboxed to a byte[] with ArrayUtils.toPrimitive and then
		 // Base64-encoded, because sendEscCommand takes the command as a string.
		 Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
		 String str = Base64.encodeToString(ArrayUtils.toPrimitive(Bytes),
				 Base64.DEFAULT);
		 
		 try {
				// The receipt goes to printer 0, the same index connectDevice opens. A non-SUCCESS
				// result shows a toast; a RemoteException is only logged.
				int rel = mGpService.sendEscCommand(0, str);
				GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
				if (r != GpCom.ERROR_CODE.SUCCESS) {
					Toast.makeText(context, GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
				}
		 } catch (RemoteException e) {
				e.printStackTrace();
		 }
	 }	
	
}
