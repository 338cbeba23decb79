// Stand-in for the crash reporting kit: plain, does nothing.
package com.b.a;

public class a_2 {
    public a_2() {
    }
}
