/*
 * Robolectric checks of two pure helpers: the XML request envelope built by
 * XmlConverUtil.maptoXml, parsed back with dom4j, and MoneyFormat.change's amounts in capital
 * Chinese numerals.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.utils.MoneyFormat;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void requestXmlCarriesTokenFuncIdAndValuesIntact() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setToken("tok-1");
        UserInfo.saveUserInfo(context, user);
        Map<String, String> map = new LinkedHashMap<>();
        // The value holds the CDATA terminator together with <, > and &, all of which must survive
        // the round trip.
        map.put("searchName", "a]]>b<c>&");
        map.put("start", "10");
        Element root = DocumentHelper.parseText(XmlConverUtil.maptoXml(context, "hex_driver_transferGoods", map)).getRootElement();
        assertEquals("tok-1", root.element("global").elementTextTrim("token"));
        assertEquals("2", root.element("global").elementTextTrim("platform"));
        Element request = root.element("request");
        assertEquals("hex_driver_transferGoods", request.elementTextTrim("funcId"));
        // "]]>" inside a value is split across two CDATA sections, so the value comes back whole.
        assertEquals("a]]>b<c>&", request.elementTextTrim("searchName"));
        assertEquals("10", request.elementTextTrim("start"));
    }

    @Test
    public void amountsInCapitalNumerals() {
        assertEquals("壹佰贰拾叁元肆角伍分", MoneyFormat.change(123.45));
        assertEquals("壹佰元整", MoneyFormat.change(100));
        assertEquals("零元整", MoneyFormat.change(0));
        // A missing jiao puts 零 between 元 and 伍分. In 10010 the zero run between 万 and 拾 becomes a
        // single 零. 20000000 ends in 万元整 with no 零, since every lower digit is zero.
        assertEquals("壹元零伍分", MoneyFormat.change(1.05));
        assertEquals("壹万零壹拾元整", MoneyFormat.change(10010));
        assertEquals("壹亿零壹元整", MoneyFormat.change(100000001));
        assertEquals("贰仟万元整", MoneyFormat.change(20000000));
    }
}
