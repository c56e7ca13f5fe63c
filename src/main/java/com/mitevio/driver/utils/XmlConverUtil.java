/*
 * Builds the XML request body from an interface number and a parameter map. The tree is requests,
 * holding global (caller token and platform 2) and request (funcId, then one child per map key),
 * and doc2String pretty-prints it as UTF-8.
 */
package com.mitevio.driver.utils;

import android.content.Context;

import com.mitevio.driver.bean.UserInfo;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * description: 数据转换为xml
 */

public class XmlConverUtil {
  /*
  type   接口编号
  srcmap 源数据
  */


  public static String maptoXml(Context context, String type, Map srcmap) {
    Document doc = DocumentHelper.createDocument();

    //通讯主体
    Element requests = doc.addElement("requests");

    //公共参数
    Element global = requests.addElement("global");
    //访问者
    Element token = global.addElement("token");
    // The token comes from the stored UserInfo for this context.
    token.addEntity("token", UserInfo.getInstance(context).getToken());
    //访问平台
    Element platform = global.addElement("platform");
    platform.addEntity("platform", "2");

    //具体请求
    Element request = requests.addElement("request");
    Element funcId = request.addElement("funcId");
    funcId.addEntity("funcId", type);


    // Keys become element names through String.valueOf, in the map's iteration order.
    Set set = srcmap.keySet();
    Iterator it = set.iterator();

    while (it.hasNext()) {
      Object key = it.next();
      Element param = request.addElement(String.valueOf(key));
      // 拆分值中的 "]]>"，避免提前结束 CDATA 段
      String value = String.valueOf(srcmap.get(key)).replace("]]>", "]]]]><![CDATA[>");
      // Entity text is written out unescaped, so CDATA is added by hand; a]]>b becomes
      // <![CDATA[a]]]]><![CDATA[>b]]>, which reads back as a]]>b. A null value is written as null.
      param.addEntity(String.valueOf(key), "<![CDATA[" + value + "]]>");
    }
    return doc2String(doc);
  }

  public static String doc2String(Document document) {
    // Returned empty if writing fails.
    String s = "";
    try {
//            创建一个新的字节数组输出流
      ByteArrayOutputStream out = new ByteArrayOutputStream();
//            创建输出格式,这里设置字符集编码,可以读取中文
      OutputFormat format = new OutputFormat("   ", true, "UTF-8");
//            创建一个新的XMLWriter写入到输出流
      XMLWriter writer = new XMLWriter(out, format);
//            写入文档
      writer.write(document);
      s = out.toString("UTF-8");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return s;
  }
}
