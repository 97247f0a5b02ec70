(function() {
	var imgs = document.getElementsByTagName("img");
	var urls = [];
	for (var i = 0; i < imgs.length; i++) {
		urls.push(imgs[i].src);
	}
	for (var j = 0; j < imgs.length; j++) {
		(function(index) {
			imgs[index].onclick = function() {
				imgEventHandler.onImageClick(urls.join(","), this.src, index);
			};
		})(j);
	}
})();
