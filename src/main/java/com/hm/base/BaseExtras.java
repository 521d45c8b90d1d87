/*
 * Empty final class with no members.
 */
package com.hm.base;

public final class BaseExtras {

}
