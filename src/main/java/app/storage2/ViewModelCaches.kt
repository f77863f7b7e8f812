/*
 * Bundles a storage manager with fifteen h_2.e_2 properties. Twelve of these are copied unchanged
 * from same-named constructor arguments. The constructor parameters have no val, so each copy is
 * the only way to reach its argument. The three remaining properties are initialized to null.
 */
package app.storage2

import tp0.f_2
import tp0.h_2

import np0.b_2
import np0.c_2
import np0.m_2
import np0.p_2
import np0.r_2
import np0.t_2

/**
 * The class is open, but every property is a final val, so subclasses cannot override or reassign
 * any of them.
 */
open class ViewModelCaches(
    val storageManager: f_2,
    nestedClassCache: h_2.e_2<np0.h_2, List<np0.a_2>>?,
    classDescriptorCache: h_2.e_2<c_2, List<np0.a_2>>,
    classAnnotationCache: h_2.e_2<b_2, List<np0.a_2>>,
    packageFragmentCache: h_2.e_2<np0.h_2, List<np0.a_2>>,
    constructorCache: h_2.e_2<m_2, List<np0.a_2>>,
    functionCache: h_2.e_2<m_2, List<np0.a_2>>,
    propertyCache: h_2.e_2<m_2, List<np0.a_2>>,
    supertypeCache: h_2.e_2<np0.f_2, List<np0.a_2>>,
    constantCache: h_2.e_2<m_2, np0.a_2.b_2.c_2>,
    valueParameterCache: h_2.e_2<t_2, List<np0.a_2>>,
    typeParameterCache: h_2.e_2<p_2, List<np0.a_2>>,
    receiverCache: h_2.e_2<r_2, List<np0.a_2>>
) {
    val classDescriptorCache: h_2.e_2<c_2, List<np0.a_2>> = classDescriptorCache
    val classAnnotationCache: h_2.e_2<b_2, List<np0.a_2>> = classAnnotationCache
    val packageFragmentCache: h_2.e_2<np0.h_2, List<np0.a_2>> = packageFragmentCache
    /**
     * nestedClassCache is the only constructor argument that accepts null, so readers must
     * null-check it before use.
     */
    val nestedClassCache: h_2.e_2<np0.h_2, List<np0.a_2>>? = nestedClassCache
    val constructorCache: h_2.e_2<m_2, List<np0.a_2>> = constructorCache
    val functionCache: h_2.e_2<m_2, List<np0.a_2>> = functionCache
    val propertyCache: h_2.e_2<m_2, List<np0.a_2>> = propertyCache
    val typeAliasCache: h_2.e_2<m_2, List<np0.a_2>>? = null
    val enumEntryCache: h_2.e_2<m_2, List<np0.a_2>>? = null
    val memberScopeCache: h_2.e_2<m_2, List<np0.a_2>>? = null
    val supertypeCache: h_2.e_2<np0.f_2, List<np0.a_2>> = supertypeCache
    /**
     * Unlike the other copied properties, each value here is a single np0.a_2.b_2.c_2 rather than
     * a List.
     */
    val constantCache: h_2.e_2<m_2, np0.a_2.b_2.c_2> = constantCache
    val valueParameterCache: h_2.e_2<t_2, List<np0.a_2>> = valueParameterCache
    val typeParameterCache: h_2.e_2<p_2, List<np0.a_2>> = typeParameterCache
    val receiverCache: h_2.e_2<r_2, List<np0.a_2>> = receiverCache
}
