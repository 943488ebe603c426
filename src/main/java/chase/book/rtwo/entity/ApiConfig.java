/*
 * Holds a base URL that ends in '/' and two relative paths that join onto it without doubling the
 * slash.
 */
package chase.book.rtwo.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
