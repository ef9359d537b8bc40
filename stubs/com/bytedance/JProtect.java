// Stand-in for ByteDance's code-protection marker (not served): an annotation with no effect.
package com.bytedance;

public @interface JProtect {
}
