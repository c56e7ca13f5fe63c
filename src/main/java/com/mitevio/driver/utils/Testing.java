/*
 * Validates form input (phone numbers, product titles, passwords, verification codes, the
 * agreement checkbox, image lists) and, on failure, shows the reason in a TestingDialog. Each
 * checker returns true when the input passes; otherwise it calls showdialog with a message and
 * returns false, except the one-argument isMobileNO, which only returns the result. Because
 * showdialog casts the context to FragmentActivity, every context-taking checker must be called
 * from such an activity.
 */
package com.mitevio.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.mitevio.driver.dialog.TestingDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 *
 */
public class Testing {
    //验证手机号格式是否正确
    public static boolean isMobileNO(String mobiles, Context context) {

        // Mobile rule: 1, then 3 to 9, then nine more digits, eleven in all; 13812345678 passes,
        // 12812345678 fails.
        Pattern p = Pattern.compile("^((1[3-9]))\\d{9}$");
        Matcher m = p.matcher(mobiles);

        boolean isMobile = m.matches();

        // Landline rule: a leading 0, two or three more area-code digits, then seven or eight
        // digits, with a hyphen in the first form and none in the second; 010-12345678 and
        // 01012345678 both pass.
        String tregEx = "[0]{1}[0-9]{2,3}-[0-9]{7,8}";
        String tregEx2 = "[0]{1}[0-9]{2,3}[0-9]{7,8}";

        Pattern p1 = Pattern.compile(tregEx);
        Matcher m1 = p1.matcher(mobiles);
        boolean b1 = m1.matches();

        Pattern p2 = Pattern.compile(tregEx2);
        Matcher m2 = p2.matcher(mobiles);
        boolean b2 = m2.matches();
        boolean isTel = b1 || b2;
        // The dialog appears only when neither the mobile nor the landline form matches.
        if (!isMobile && !isTel) {
            showdialog("电话号码格式不正确", context);
        }
        return isMobile || isTel;
    }

    //验证商品标题格式是否正确
    public static boolean isGoodsName(String goodsName, Context context) {

        // Letters, digits, underscore and CJK ideographs are allowed; the * also lets an empty
        // title pass.
        Pattern p = Pattern.compile("^[0-9a-z_A-Z\\u4e00-\\u9fa5]*$");
        Matcher m = p.matcher(goodsName);

        boolean isValid = m.matches();

        if (!isValid) {
            showdialog("商品标题只允许中文，数字和字母", context);
        }
        return isValid;
    }

    //验证手机号格式是否正确
    public static boolean isMobileNO(String mobiles) {

        Pattern p = Pattern.compile("^((1[3-9]))\\d{9}$");
        Matcher m = p.matcher(mobiles);

        boolean isMobile = m.matches();

        return isMobile;
    }

    //验证密码格式是否正确
    public static boolean isPwd(String pwd, Context context) {
        // Null and empty both count as missing.
        if (TextUtils.isEmpty(pwd)) {
            showdialog("请输入密码", context);
            return false;
        } else {
            // Length must be 3 to 16 inclusive: ab fails, abc passes.
            if (pwd.length() < 3 || pwd.length() > 16) {
                showdialog("密码格式不正确", context);
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean repeatPwd(String pwd1, String pwd2, Context context) {
        if (pwd1.equals(pwd2)) {
            return true;
        } else {
            showdialog("两次密码输入不一致", context);
            return false;
        }
    }

    //判断验证码是否正确
    public static boolean isCode(String code, Context context) {
        // Only the length is checked, so ab12 passes as well as 1234.
        if (code.length() != 4) {
            showdialog("请正确输入四位数的验证码", context);
            return false;
        }
        return true;
    }

    public static boolean isCheckBoxChecked(CheckBox checkBox, Context context) {
        if (!checkBox.isChecked()) {
            showdialog("您还未同意协议", context);
            return false;
        }
        return true;
    }

    public static boolean isHaveBitmap(List<Bitmap> bs, Context context) {
        if (bs == null || bs.size() <= 0) {
            showdialog("请正确设置图片", context);
            return false;
        }
        return true;
    }

    public static void showdialog(String content, Context context) {
        TestingDialog dialog = new TestingDialog();
        dialog.setMessage(content);
        // The cast fails unless the context is a FragmentActivity; the fragment tag is empty.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }
}
