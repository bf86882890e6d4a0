/*
 * Empty class that declares no fields, methods or nested types.
 */
package com.jy.logistics.contract;

public class DemoActivityContact {
}
