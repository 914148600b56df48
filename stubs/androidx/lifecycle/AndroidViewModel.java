// Stand-in for androidx.lifecycle.AndroidViewModel (and ViewModel): holds the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }

    /**
     * Clearing closes no closeables, unlike ViewModel.
     */
    protected void onCleared() {
    }
}
