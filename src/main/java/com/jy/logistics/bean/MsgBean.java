package com.jy.logistics.bean;

/**
 * Reply of the suggestion submit; no field is read.
 */
public class MsgBean {
}
