package com.mitevio.driver.constants;

/**
 * The client (shipper) API: its data.do address and the funcIds of its receipt-address requests.
 */
public class ClientContant {
    public static final String BASE = "http://client.example/ms_client/common/data.do";

    public static final String SAVERECEIPTADDRESS = "hex_client_receipt_address_add";
    public static final String QUERYRECEIPTADDRESS = "hex_client_receipt_address_list";
    public static final String UPDATERECEIPTADDRESS = "hex_client_receipt_address_update";
    public static final String DELETERECEIPTADDRESS = "hex_client_receipt_address_delete";
    public static final String RECEIPTREGION = "hex_client_receipt_region";
}
