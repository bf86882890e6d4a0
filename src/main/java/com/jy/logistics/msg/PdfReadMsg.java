package com.jy.logistics.msg;

/**
 * RxBus event: a web page closed with a result (the pdf index), handed back to the page that
 * opened it.
 */
public class PdfReadMsg {
    private final String index;

    public PdfReadMsg(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
