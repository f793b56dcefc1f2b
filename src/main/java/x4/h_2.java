package x4;

import android.os.Bundle;

/**
 * The app-update service's callback: the two results the service sends back, as bundles.
 */
public interface h_2 {
    void f(Bundle bundle);

    void l(Bundle bundle);
}
