package com.mitevio.driver.utils;

/**
 * Amounts in Chinese capital numerals (大写), e.g. 123.45 gives 壹佰贰拾叁元肆角伍分 and 100 gives
 * 壹佰元整.
 */
public class MoneyFormat {
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    /** The unit of each place, from 万亿 down to 分. */
    private static final String UNITS = "万仟佰拾亿仟佰拾万仟佰拾元角分";

    public static String change(double v) {
        long fen = Math.round(Math.abs(v) * 100);
        String s = String.valueOf(fen);
        if (fen == 0) return "零元整";
        if (s.length() > UNITS.length()) throw new IllegalArgumentException("金额过大: " + v);
        StringBuilder sb = new StringBuilder(v < 0 ? "负" : "");
        boolean zero = false;
        for (int i = 0, u = UNITS.length() - s.length(); i < s.length(); i++, u++) {
            int d = s.charAt(i) - '0';
            char unit = UNITS.charAt(u);
            if (d == 0) {
                zero = true;
                // 亿, 万 and 元 are written even when their own digit is 0.
                if (unit == '亿' || unit == '万' || unit == '元') {
                    sb.append(unit);
                    zero = false;
                }
            } else {
                if (zero) sb.append('零');
                sb.append(DIGITS.charAt(d)).append(unit);
                zero = false;
            }
        }
        String r = sb.toString().replace("亿万", "亿");
        return r.endsWith("分") ? r : r + "整";
    }
}
