// Stand-in for the IronSource SDK (not served), under the names the app calls: the interstitial
// listener (ready, load failed, show failed, opened, closed, shown, clicked).
package com.ironsource.b.g;

import com.ironsource.b.d.c_2;

public interface k {
    void a();

    void a(c_2 error);

    void a_(c_2 error);

    void b();

    void c();

    void d();

    void e();
}
