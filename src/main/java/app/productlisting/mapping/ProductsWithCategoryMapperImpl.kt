/*
 * Turns a mixed list of API sections into the product listing state. The first banner, categories
 * and products sections are picked out by type. Banners and categories are mapped to state models,
 * while products pass through as they are. A missing section becomes an empty list, so none of the
 * three parts is ever null.
 */
package app.productlisting.mapping

import app.banner2.BannerConfigurationStateModel
import app.banner2.BannerLinkTarget
import app.banner2.BannerNavigationLinkStateModel
import app.dashboard.theme.splitInHalf
import app.dashboard.theme.toThemeParameterModel
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel
import ge.tnet.superapp.features.product.listing.presentation.models.CategoriesSectionStateModel
import ge.tnet.superapp.features.product.listing.presentation.models.ProductsWithCategoryStateModel

class ProductsWithCategoryMapperImpl : ProductsWithCategoryMapper {

    override fun map(data: List<ProductWithCategoryAPIModel>): ProductsWithCategoryStateModel {
        // Only the first section of each type is used, so later ones of the same type are ignored.
        // A missing section gives null here.
        val bannerData =
            data.filterIsInstance<ProductWithCategoryAPIModel.BannerSectionAPIModel>()
                .firstOrNull()?.data

        val categoriesData =
            data.filterIsInstance<ProductWithCategoryAPIModel.CategoriesSectionAPIModel>()
                .firstOrNull()?.data

        val productsData =
            data.filterIsInstance<ProductWithCategoryAPIModel.ProductsSectionAPIModel>()
                .firstOrNull()?.data

        val bannerSection = bannerData?.map {
            BannerConfigurationStateModel(
                id = it.id,
                title = it.title,
                link = BannerNavigationLinkStateModel(
                    target = when (it.link.target) {
                        LinkAPIType.DYNAMIC -> BannerLinkTarget.DYNAMIC
                        LinkAPIType.DEEP -> BannerLinkTarget.DEEP
                        LinkAPIType.BLANK -> BannerLinkTarget.BLANK
                    },
                    url = it.link.url,
                ),
                backgroundColor = it.backgroundColor,
                imageUrl = it.image.url
            )
        } ?: listOf()

        // With no categories section, both halves are empty. Otherwise each category is mapped,
        // with its text and background colors converted through toThemeParameterModel. With five
        // or fewer categories, all of them stay in the first list and the second list is empty.
        val (categoriesListPart1, categoriesListPart2) =
            if (categoriesData == null) {
                Pair(
                    listOf<CategoriesSectionStateModel>(),
                    listOf<CategoriesSectionStateModel>(),
                )
            } else {
                val categories = categoriesData.map {
                    CategoriesSectionStateModel(
                        id = it.id,
                        itemRatio = it.itemRatio,
                        title = it.title,
                        textColors = it.textColors.map { color -> color.toThemeParameterModel() },
                        backgroundColors = it.backgroundColors.map { color ->
                            color.toThemeParameterModel()
                        },
                        image = it.image,
                    )
                }
                // Only more than five categories are split in two halves
                if (categories.size > 5) {
                    categories.splitInHalf()
                } else {
                    Pair(categories, listOf<CategoriesSectionStateModel>())
                }
            }

        // Products need no mapping, so the section data is used directly. When the section is
        // absent, an empty list takes its place.
        val products = productsData ?: listOf()

        return ProductsWithCategoryStateModel(
            categories = Pair(categoriesListPart1, categoriesListPart2),
            banners = bannerSection,
            products = products
        )
    }
}
