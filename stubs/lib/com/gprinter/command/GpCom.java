// Stand-in for the Gprinter SDK's GpCom: result codes of GpService calls (the ordinal is the code).
package com.gprinter.command;

public class GpCom {
    public enum ERROR_CODE {
        SUCCESS("成功"), FAILED("失败"), TIMEOUT("超时"), DEVICE_NOT_CONNECTED("打印机未连接");

        private final String text;

        ERROR_CODE(String text) {
            this.text = text;
        }
    }

    public static String getErrorText(ERROR_CODE code) {
        return code.text;
    }
}
