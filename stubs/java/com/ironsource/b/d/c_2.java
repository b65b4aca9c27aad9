// Stand-in for the IronSource SDK (not served): an error, b() being its message.
package com.ironsource.b.d;

public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
