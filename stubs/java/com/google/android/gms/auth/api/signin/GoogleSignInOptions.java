package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Play services' sign-in options: the scopes, account and ID-token request a sign-in
 * asks for.
 */
public final class GoogleSignInOptions {

    public static final Scope o = new Scope("email");

    public static final Scope p = new Scope("openid");

    public static final Scope q = new Scope("games_lite");

    public static final Scope r = new Scope("games");

    /** The default sign-in: the profile scope only. */
    public static final GoogleSignInOptions n = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final int a;

    public final ArrayList<Scope> b;

    public final Account c;

    public final boolean d;

    public final boolean e;

    public final boolean i;

    public final String j;

    public final String k;

    public final ArrayList<Object> l;

    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, HashMap<String, Object> extensions,
            String logSessionId) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions by their type, one of each. */
    public static HashMap<String, Object> i(List<Object> extensions) {
        HashMap<String, Object> map = new HashMap<>();
        if (extensions != null) {
            for (Object extension : extensions) {
                // Extensions are keyed here by class name, so a later extension of the same class
                // replaces an earlier one; Play services keys them by each extension's type
                // number.
                map.put(extension.getClass().getName(), extension);
            }
        }
        return map;
    }
}
