package core;

/** Stand-in for Firestore's emulator settings; the codec only carries it. */
public final class EmulatorConfig {
}
