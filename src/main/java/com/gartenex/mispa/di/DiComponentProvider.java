/*
 * Lets an activity or parent fragment hand its component to InjectableFragment.findComponent.
 */
package com.gartenex.mispa.di;

public interface DiComponentProvider<Component> {
    Component getComponent();
}
