package com.jy.logistics.bean

/**
 *
运输公司公司 Bean
 */

class CarrierOrganizationBean : ArrayList<CarrierOrganizationBeanItem>(){
}
