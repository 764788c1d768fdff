// Stands in for kotlin.jvm.internal.Intrinsics under the name part of the app imports: the same members as u7.b_2.
package intrinsics;

public class Intrinsics extends u7.b_2 {
}
