/*
 * Answers whether a given Android permission string is granted.
 */
package com.gartenex.mispa.permission;

public interface PermissionChecker {

    boolean hasPermission(String permission);
}
