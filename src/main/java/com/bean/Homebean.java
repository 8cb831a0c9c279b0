/*
 * Models a home screen payload as a tree of lists. The err/msg/act envelope wraps a DataBean that
 * holds five lists: four lists of title/link/image entries and one list that pairs a category with
 * its products, each product carrying tags. Every class is a mutable holder with no logic. Readers
 * walk from Homebean.getData into the lists and then into each element's getters. List setters
 * keep the caller's list object, so the bean and whoever built the list share it.
 */
package com.bean;

import java.util.List;

public class Homebean {

    private int err;
    /**
     * Unlike GoPayBean, msg here is an Object, so any value type can be stored, and readers must
     * check its type before treating it as text.
     */
    private Object msg;
    private Object act;
    /**
     * data is null until set, so any walk into the lists must begin with a null check here.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getAct() {
        return act;
    }

    public void setAct(Object act) {
        this.act = act;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null until its setter runs. A null list and an empty list are different
         * states, and only the empty one can be iterated safely.
         */
        private List<FocusBean> Focus;
        private List<NavBtnsBean> NavBtns;
        private List<BlocksBean> Blocks;
        private List<CategoryProductsBean> CategoryProducts;
        private List<AdImagesBean> AdImages;

        /**
         * The list is returned directly rather than as a copy, so adding or removing elements
         * through this reference changes the bean's contents.
         */
        public List<FocusBean> getFocus() {
            return Focus;
        }

        /**
         * The given list object is stored as is, so later changes the caller makes to it show up
         * in this bean.
         */
        public void setFocus(List<FocusBean> Focus) {
            this.Focus = Focus;
        }

        public List<NavBtnsBean> getNavBtns() {
            return NavBtns;
        }

        public void setNavBtns(List<NavBtnsBean> NavBtns) {
            this.NavBtns = NavBtns;
        }

        public List<BlocksBean> getBlocks() {
            return Blocks;
        }

        public void setBlocks(List<BlocksBean> Blocks) {
            this.Blocks = Blocks;
        }

        public List<CategoryProductsBean> getCategoryProducts() {
            return CategoryProducts;
        }

        public void setCategoryProducts(List<CategoryProductsBean> CategoryProducts) {
            this.CategoryProducts = CategoryProducts;
        }

        public List<AdImagesBean> getAdImages() {
            return AdImages;
        }

        public void setAdImages(List<AdImagesBean> AdImages) {
            this.AdImages = AdImages;
        }

        /**
         * FocusBean has the same four fields as NavBtnsBean, BlocksBean and AdImagesBean, but they
         * are distinct types. A List<FocusBean> cannot be assigned to a List<NavBtnsBean>, and a
         * change to the shape has to be made in each of the four.
         */
        public static class FocusBean {

            private String Title;
            private String LinkVal;
            /**
             * LinkType is a primitive int that defaults to 0, and nothing in these classes reads
             * it to decide how LinkVal is used.
             */
            private int LinkType;
            private String Image;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getLinkVal() {
                return LinkVal;
            }

            public void setLinkVal(String LinkVal) {
                this.LinkVal = LinkVal;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }

        public static class NavBtnsBean {

            private String Title;
            private String LinkVal;
            private int LinkType;
            private String Image;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getLinkVal() {
                return LinkVal;
            }

            public void setLinkVal(String LinkVal) {
                this.LinkVal = LinkVal;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }

        public static class BlocksBean {

            private String Title;
            private String LinkVal;
            private int LinkType;
            private String Image;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getLinkVal() {
                return LinkVal;
            }

            public void setLinkVal(String LinkVal) {
                this.LinkVal = LinkVal;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }

        /**
         * Each element pairs one CategoryBean with its own Products list, so the same category can
         * appear in more than one element if the source repeats it.
         */
        public static class CategoryProductsBean {

            private CategoryBean Category;
            private List<ProductsBean> Products;

            public CategoryBean getCategory() {
                return Category;
            }

            public void setCategory(CategoryBean Category) {
                this.Category = Category;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public void setProducts(List<ProductsBean> Products) {
                this.Products = Products;
            }

            public static class CategoryBean {

                private String Name;
                private String Code;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }
            }

            public static class ProductsBean {

                private String Id;
                private String Image;
                private String Name;
                private String SubName;
                /**
                 * Both prices are primitive doubles that read 0.0 when unset, and they follow
                 * double arithmetic in any sum or comparison.
                 */
                private double SalePrice;
                private double MarketPrice;
                /**
                 * Tags is null until set, separately for each product. A product with no tags may
                 * hold null or an empty list, depending on how it was filled.
                 */
                private List<TagsBean> Tags;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getImage() {
                    return Image;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getSubName() {
                    return SubName;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }

                public double getSalePrice() {
                    return SalePrice;
                }

                public void setSalePrice(double SalePrice) {
                    this.SalePrice = SalePrice;
                }

                public double getMarketPrice() {
                    return MarketPrice;
                }

                public void setMarketPrice(double MarketPrice) {
                    this.MarketPrice = MarketPrice;
                }

                public List<TagsBean> getTags() {
                    return Tags;
                }

                public void setTags(List<TagsBean> Tags) {
                    this.Tags = Tags;
                }

                /**
                 * Colors are kept as raw Strings, and nothing here parses or validates them.
                 */
                public static class TagsBean {

                    private String Name;
                    private String BgColor;
                    private String TextColor;

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public String getBgColor() {
                        return BgColor;
                    }

                    public void setBgColor(String BgColor) {
                        this.BgColor = BgColor;
                    }

                    public String getTextColor() {
                        return TextColor;
                    }

                    public void setTextColor(String TextColor) {
                        this.TextColor = TextColor;
                    }
                }
            }
        }

        /**
         * AdImagesBean has the same title/link/type/image shape as FocusBean. Its getters and
         * setters copy nothing, and it defaults LinkType to 0 and its Strings to null.
         */
        public static class AdImagesBean {

            private String Title;
            private String LinkVal;
            private int LinkType;
            private String Image;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getLinkVal() {
                return LinkVal;
            }

            public void setLinkVal(String LinkVal) {
                this.LinkVal = LinkVal;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }
    }
}
