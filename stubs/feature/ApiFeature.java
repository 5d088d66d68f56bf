// Stand-in for Google Play services' Feature: a named service feature.
package feature;

public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
