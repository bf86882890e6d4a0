package com.jy.logistics.bean;

/**
 * Paging block of CarrierInfoRecognizeBean; no field is read.
 */
public class Pagination {
}
