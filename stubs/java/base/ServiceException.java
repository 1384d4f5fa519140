package base;

/** Stand-in for Firebase's exception for a failed call to a Firebase service. */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
