// Stands in for okhttp's Interceptor under its short name: any c is a real okhttp3.Interceptor.
package okhttp3;

public interface c extends Interceptor {
}
