package b6;

/**
 * Stand-in for Firebase's Google credential: the ID token (a) and access token (b) of a Google
 * sign-in.
 */
public final class o_2 {

    public final String a;

    public final String b;

    public o_2(String idToken, String accessToken) {
        this.a = idToken;
        this.b = accessToken;
    }
}
