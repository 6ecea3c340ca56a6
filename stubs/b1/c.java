// Stand-in for an AndroidX internal API 33 helper (merged name); no app job reaches it.
package b1;

public class c {
}
