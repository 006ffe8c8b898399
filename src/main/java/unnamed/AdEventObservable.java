package unnamed;

import java.util.Observable;

/** Hands each event of an ad chain to the chains that observe it; every event counts as a change. */
@SuppressWarnings("deprecation")
public class AdEventObservable extends Observable {

    @Override
    public void notifyObservers(Object event) {
        // Without setChanged, Observable.notifyObservers does nothing. This makes every call reach
        // all observers.
        setChanged();
        super.notifyObservers(event);
    }
}
