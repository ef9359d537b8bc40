/*
 * Loads each binding class named by the files in the databinding source folder and inflates it
 * with the app theme. It checks that the root is a View and that every non-static View field holds
 * an instance of its declared type. The count of 79 pins how many bindings exist, so adding or
 * removing one means updating it. A binding whose field points at a missing or wrong-typed view
 * fails with the binding and field name as the message.
 */
package com.velvezo.viewfree.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.velvezo.viewfree.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndFindsEachBoundView() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/velvezo/viewfree/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(79, names.size)
        for (name in names) {
            val type = Class.forName("com.velvezo.viewfree.databinding.$name")
            val binding = try {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: NoSuchMethodException) { // merge layouts inflate into a parent
                type.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            } as ViewBinding
            assertTrue(name, binding.root is View)
            type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                .forEach { assertTrue("$name.${it.name}", it.type.isInstance(it.get(binding))) }
        }
    }
}
