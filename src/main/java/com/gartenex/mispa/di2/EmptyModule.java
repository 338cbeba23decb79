/*
 * An empty module class with no fields or methods, so it provides nothing.
 */
package com.gartenex.mispa.di2;

public class EmptyModule {}
