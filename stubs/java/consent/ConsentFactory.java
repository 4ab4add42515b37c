// Stand-in for the consent service's factory of its one consent state.
package consent;

public final class ConsentFactory {
    private final ConsentState state;

    public ConsentFactory(ConsentService service) {
        state = new ConsentState(service);
    }

    public Object create() {
        return state;
    }
}
