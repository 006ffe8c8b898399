package unnamed;

public interface LegacyMarker extends VisitableNode {}
