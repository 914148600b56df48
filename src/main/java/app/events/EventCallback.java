/*
 * Callback receiving a logged event's name along with its parameter Bundle.
 */
package app.events;

import android.os.Bundle;

public interface EventCallback {
   void onEventLogged(String eventName, Bundle parameters);
}
