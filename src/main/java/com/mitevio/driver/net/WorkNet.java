/*
 * Wraps the driver's server requests. Every method except savePosition first calls showDialog,
 * then fills a string map with the request parameters and turns it into a request body with
 * XmlConverUtil.maptoXml under a method key such as hex_driver_confirmTask. The body is posted
 * through the shared builder. The reply goes to an anonymous RootCallback that holds the caller's
 * CallBack and the dialog. Its onResponseSucces override parses the response items with fastjson
 * into beans and passes the list, its first element, null or an empty string to CallBack.onSucces.
 * Results therefore reach the caller only through the callback, never as a return value.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.DriverInfo;
import com.mitevio.driver.bean.ReceiveRecord;
import com.mitevio.driver.bean.ReceiveTask;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.SendTask;
import com.mitevio.driver.bean.TaskNew;
import com.mitevio.driver.bean.TaskReceiveDetail;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkNet extends BaseNet{
	/**
	 * 签到
	 * @param context
	 * @param status 工作状态，1接单，2卸货
	 * @param c
	 */
	public static void work(Context context,String status,final CallBack<String> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("status",status);
		// The body carries only the status pair; the method key tells the server which operation
		// to run.
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_workStatusUpdate", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				// The reply content is not read; success is reported to the caller as an empty
				// string, as in the other update calls below.
				c.onSucces("");
			}
		});
	}
	
	/**
	 * 获取历史任务列表
	 * @param context
	 *   @param start 分页参数，起始条数
	 *   @param is_accept 1运力端接收，2承运端发出,0 已到达
	 *   @param task_status  0未确认、1已接受、2已拒绝、3超时
	 *   @param c
	 */
	public static void getHistoryList(Context context,int start,String is_accept,String task_status,final CallBack<List<ReceiveRecord>> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("is_accept",is_accept);
		// task_status is sent only when is_accept is not "2", so the status filter is dropped for
		// tasks sent out by the carrier side. A null is_accept throws here, before any request is
		// made.
		if(!is_accept.equals("2")){
			map.put("task_status",task_status);
		}
		// start goes through getStart, and the shared limit is sent with it as the paging pair.
		map.put("start",getStart(start));
		map.put("limit",limit + "");
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_ownIndentList", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				// A null response is passed to parseArray as null text. Whatever list parseArray
				// returns is forwarded unchanged, including an empty one.
				List<ReceiveRecord> receiveRecords = JSON.parseArray(response == null ? null : response.getItems(), ReceiveRecord.class);
				c.onSucces(receiveRecords);
			}
		});
	}
	
	/**
	 * 获取司机信息
	 * @param context
	 * @param c
	 */
	public static void getInfo(Context context,final CallBack<DriverInfo> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_driverInfo", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				// Only the first DriverInfo in the items array is handed on; any further entries
				// are dropped.
				List<DriverInfo> driverInfos = JSON.parseArray(response.getItems(), DriverInfo.class);
				c.onSucces(driverInfos.get(0));
			}
		});
	}
	
	/**
	 * 保存司机坐标
	 * @param context
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param c
	 */
	public static void savePosition(Context context,double latitude,double longitude,final CallBack<String> c){
		// No progress dialog is shown for this call, and RootCallback gets null in place of one.
		// The coordinates are sent as Java's default double text, e.g. 31.25 becomes "31.25".
		Map<String,String> map = new HashMap<String, String>();
		map.put("latitude",""+latitude);
		map.put("longitude",""+longitude);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_position", map);
		builder.content(connet).build().execute(new RootCallback(c,null) {
			@Override
			public void onResponseSucces(Responses response) {
				c.onSucces("");
			}
		});
	}
	
	/**
	 * 获取最新运段信息
	 * @param context
	 * @param c
	 */
	public static void getNewTask(Context context,final CallBack<TaskNew> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_task_queryMyWaitStateTask", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				// A missing response or missing items is reported as success with null, meaning no
				// waiting task. Otherwise only the first parsed task is returned.
				if(response==null||response.getItems()==null){
					c.onSucces(null);
				}else{
					List<TaskNew> taskNews = JSON.parseArray(response.getItems(), TaskNew.class);
					c.onSucces(taskNews.get(0));
				}
			}
		});
	}
	
	/**
	 * 根据id读取接货运段信息
	 * @param context
	 *  @param indent_id 段Id
	 * @param c
	 */
	public static void getReciveTaskDetail(Context context,String indent_id,final CallBack<ReceiveTask> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("indent_id",indent_id);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_queryIndentById", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				// This uses the same null-or-first-item rule as getNewTask: a missing response
				// yields onSucces(null), not an error.
				if(response!=null&&response.getItems()!=null){
					List<ReceiveTask> receiveTasks = JSON.parseArray(response.getItems(), ReceiveTask.class);
					c.onSucces(receiveTasks.get(0));
				}else{
					c.onSucces(null);
				}
			}
		});
	}
	
	/**
	 * 根据段id读取发货段信息
	 * @param context
	 * @param indent_id 段Id
	 * @param c
	 */
	public static void getSendTaskDetail(Context context,String indent_id,final CallBack<SendTask> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		// The id goes out under send_indent_id, not indent_id. This method and
		// getNewSendTaskDetail build the same request and parse the reply the same way.
		map.put("send_indent_id",indent_id);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_queryDriverTask", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				if(response!=null&&response.getItems()!=null){
					List<SendTask> sendTasks = JSON.parseArray(response.getItems(), SendTask.class);
					c.onSucces(sendTasks.get(0));
				}else{
					c.onSucces(null);
				}
			}
		});
	}
	
	/**
	 * 根据发货段id读取发货段信息
	 * @param context
	 * @param send_indent_id
	 * @param c
	 */
	public static void getNewSendTaskDetail(Context context,String send_indent_id,final CallBack<SendTask> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("send_indent_id",send_indent_id);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_queryDriverTask", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				if(response!=null&&response.getItems()!=null){
					List<SendTask> sendTasks = JSON.parseArray(response.getItems(), SendTask.class);
					c.onSucces(sendTasks.get(0));
				}else{
					c.onSucces(null);
				}
			}
		});
	}
	
	/**
	 * 发布新位置
	 * @param context
	 * @param indent_id 任务Id
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param c
	 */
	public static void updatePosition(Context context,String indent_id,String longitude,String latitude,final CallBack<String> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		// The coordinates arrive as strings and are sent as given, unlike savePosition, which
		// formats doubles.
		map.put("indent_id",indent_id);
		map.put("longitude",longitude);
		map.put("latitude",latitude);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_updateIndentPosition", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				c.onSucces("");
			}
		});
	}

	
	/**
	 * 接受或拒绝任务
	 * @param context
	 *  @param task_id 任务ID
	 *  @param is_accept 是否接受 1接收 2拒绝
	 *  @param remark 司机拒收原因，当is_accept=2的时候不能为空。
	 *  @param c
	 */
	public static void TaskConfirm(Context context,String task_id,String is_accept,String remark,final CallBack<String> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("task_id",task_id);
		map.put("is_accept",is_accept);
		// remark is put for both accept and reject. When is_accept is 2, the caller is expected to
		// pass the refusal reason, as the parameter doc states.
		map.put("remark",remark);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_confirmTask", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				c.onSucces("");
			}
		});
	}
	
	/**
	 * 读取接发货段中运单详细
	 * @param context
	 * @param indent_id 是运段ID
	 * @param indent_type 段类型 1接货段 2发货段
	 * @param c
	 */
	public static void getReceiveTaskDetail(Context context,String indent_id,String indent_type,final CallBack<List<TaskReceiveDetail>> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("indent_id",indent_id);
		// indent_type selects the segment kind (1 pickup, 2 dispatch, per the parameter doc). The
		// whole parsed waybill list is returned, not just its first element.
		map.put("indent_type",indent_type);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_indent_waybills", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				List<TaskReceiveDetail> taskReceiveDetails = JSON.parseArray(response.getItems(), TaskReceiveDetail.class);
				c.onSucces(taskReceiveDetails);
			}
		});
	}
	
	/**
	 * 完结任务
	 * @param context
	 * @param indent_id 任务id
	 * @param c
	 */
	public static void taskComplete(Context context,String indent_id,final CallBack<String> c){
		showDialog(context);
		Map<String,String> map = new HashMap<String, String>();
		map.put("indent_id",indent_id);
		String connet = XmlConverUtil.maptoXml(context,"hex_driver_indentComplete", map);
		builder.content(connet).build().execute(new RootCallback(c,dialog) {
			@Override
			public void onResponseSucces(Responses response) {
				c.onSucces("");
			}
		});
	}
}
