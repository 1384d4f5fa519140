package auth;

/** Stand-in for Firebase Auth's token refresh call, which knows the refresher that made it. */
public final class RefreshTask {

    public final TokenRefresher refresher;

    public RefreshTask(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
