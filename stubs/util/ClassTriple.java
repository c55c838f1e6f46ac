// Stand-in for Glide MultiClassKey (a key made of up to three classes).
package util;

import java.util.Objects;

public final class ClassTriple {
    /**
     * Fields are final, unlike Glide MultiClassKey, whose set method refills a key for reuse.
     */
    public final Class first;
    public final Class second;
    public final Class third;

    public ClassTriple(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTriple)) {
            return false;
        }
        ClassTriple other = (ClassTriple) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + "}";
    }
}
