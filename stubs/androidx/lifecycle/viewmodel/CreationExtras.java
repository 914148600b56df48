// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: what a factory may use to build a view model (the Application).
package androidx.lifecycle.viewmodel;

import android.app.Application;

public class CreationExtras {
    public final Application application;

    public CreationExtras(Application application) {
        this.application = application;
    }
}
