// Stand-in for the social SDK result callback: a marker, nothing is ever called back.
package com.facebook;

public interface FacebookCallback<T> {
}
