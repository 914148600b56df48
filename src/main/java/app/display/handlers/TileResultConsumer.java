package app.display.handlers;

import java.util.function.Consumer;

/** Receives the result of a quick settings tile request without acting on it. */
public final class TileResultConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        // The result is otherwise ignored, but the cast still throws if it is not an Integer.
        Integer number = (Integer) o;
    }
}
